package de.valvidex.core.data;

import java.util.Map;

/**
 * The animation files the server names for this session, by key.
 */
public class AnimationCache {
    public static Map<String, String> animations;
}
