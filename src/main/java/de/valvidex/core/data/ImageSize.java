package de.valvidex.core.data;

import de.valvidex.core.util.Quadrilateral;

/**
 * A frame sent for segmentation: its request, its time, the size it was scaled to and the
 * document region the server found in it.
 */
public class ImageSize {
    public int requestId;
    public long id;
    public long timestamp;
    public int targetWidth;
    public int targetHeight;
    public Quadrilateral region;
}
