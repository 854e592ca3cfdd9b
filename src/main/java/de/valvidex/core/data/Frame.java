package de.valvidex.core.data;

/**
 * One camera image in NV21 (YUV 4:2:0) layout, with its size, rotation and capture time.
 */
public class Frame {
    public byte[] data;
    public int height;
    public int width;
    public int rotation;
    public long timestamp;
    public long id;

    public Frame() {
    }

    public Frame(byte[] data, int height, int width, int rotation) {
        this.data = data;
        this.height = height;
        this.width = width;
        this.rotation = rotation;
        this.timestamp = System.currentTimeMillis();
    }
}
