package de.valvidex.core.processing;

import androidx.annotation.Keep;

import de.valvidex.core.util.Matrix3;

public class IDnowTrackingResult {
    @Keep
    public enum Algorithm {
        AKAZE,
        LK
    }
    private Matrix3 homography;
    private Matrix3 inverseHomography;
    private Algorithm algorithm;

    /**
     * Constructor
     * @param homography
     * @param inverseHomography
     * @param algorithm
     */
    @Keep
    public IDnowTrackingResult(float[] homography, float[] inverseHomography, String algorithm){
        // The name must be exactly "AKAZE" or "LK". Any other string throws
        // IllegalArgumentException, and null throws NullPointerException.
        this.algorithm = Algorithm.valueOf(algorithm);
        // A null homography marks a failed track. Both matrices are then null, even if an inverse
        // array was given.
        if(homography==null) {
            this.homography = null;
            this.inverseHomography = null;
        }
        else {
            this.homography = Matrix3.fromArray(homography);
            this.inverseHomography = Matrix3.fromArray(inverseHomography);
        }
    }

    /**
     * Returns the algorithm used
     * @return Algorithm
     */
    @Keep
    public Algorithm getAlgorithm(){
        return algorithm;
    }

    /**
     * return the homography matrix
     * @return
     */
    @Keep
    public Matrix3 getHomography() {
        return homography;
    }

    /**
     * return the Inverse Homography matrix
     * @return
     */
    public Matrix3 getInverseHomography() {
        return inverseHomography;
    }

    /**
     * return if the tracking was successful
     * @return
     */
    @Keep
    public boolean successful() { return homography != null;}

}
