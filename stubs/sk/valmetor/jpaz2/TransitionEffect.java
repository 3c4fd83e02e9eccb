// Stand-in for the library sk.valmetor.jpaz2, which is not to be had: written from its callers in
// this project (see README).
package sk.valmetor.jpaz2;

/**
 * Prechodový efekt pri výmene panelu v okne.
 */
public enum TransitionEffect {
	FADE_OUT_FADE_IN
}
