package com.zalbelix.kombatai;

import java.util.Random;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Generates invented words from random consonant-vowel syllables.
 * Every word gets a part-of-speech tag: (noun), (verb), or (adjective).
 */
@Environment(EnvType.CLIENT)
public final class KeoretaviGenerator {

    private KeoretaviGenerator() {}

    /**
     * The 18 consonants that start each syllable.
     */
    private static final char[] CONSONANTS =
        "bcdfghjklmnprstvwz".toCharArray();
    private static final char[] VOWELS =
        {'a', 'e', 'i', 'o', 'u'};
    private static final String[] VERB_SUFFIXES =
        {"ing", "ed"};
    private static final String[] TYPES =
        {"noun", "verb", "adjective"};

    /**
     * One shared, unseeded generator, so the words differ from run to run.
     */
    private static final Random RNG = new Random();

    /** Generates one invented word with a POS tag, e.g. {@code "kore (noun)"}. */
    public static String generate() {
        StringBuilder sb = new StringBuilder();
        // Each syllable is one consonant plus 1-2 vowels, so the base word is 4 to 12 letters
        // long.
        int syllables = 2 + RNG.nextInt(3); // 2-4 syllables
        for (int i = 0; i < syllables; i++) {
            sb.append(randomConsonant());
            int vowelCount = 1 + RNG.nextInt(2); // 1 or 2 vowels per syllable
            for (int v = 0; v < vowelCount; v++) sb.append(randomVowel());
        }
        String base = sb.toString();
        String type = TYPES[RNG.nextInt(TYPES.length)];
        // Verbs get "ing" or "ed" and adjectives get "ty"; nouns stay unchanged.
        String word = switch (type) {
            case "verb"      -> base + VERB_SUFFIXES[RNG.nextInt(VERB_SUFFIXES.length)];
            case "adjective" -> base + "ty";
            default          -> base;
        };
        return word + " (" + type + ")";
    }

    private static char randomConsonant() {
        return CONSONANTS[RNG.nextInt(CONSONANTS.length)];
    }

    private static char randomVowel() {
        return VOWELS[RNG.nextInt(VOWELS.length)];
    }
}
