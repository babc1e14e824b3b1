/*
 * Stand-in for the translation service (an outside service that no served package provides): it
 * translates nothing and hands the text back unchanged.
 */
package translate;

public final class Translator {
    private Translator() {
    }

    public static String translate(String text) {
        return text;
    }
}
