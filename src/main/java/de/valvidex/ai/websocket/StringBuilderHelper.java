package de.valvidex.ai.websocket;

public final class StringBuilderHelper {
    /**
     * Appends a string, a character and another string to the given builder and returns it.
     */
    public static StringBuilder appendSegments(StringBuilder sb, String s1, char c, String s2) {
        // The passed builder is changed and returned, so calls chain. For example, "k", '=', "v"
        // appends "k=v".
        sb.append(s1);
        sb.append(c);
        sb.append(s2);
        return sb;
    }

}
