/*
 * Abstract holder exposing a public Sink field; Sink declares no methods.
 */
package de.valvidex.core.capture;

public abstract class FrameProcessorHolder {

  public Sink frameConverter;

  public interface Sink {
  }
}
