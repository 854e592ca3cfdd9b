/*
 * Empty class with no fields or methods, holding no state or behaviour.
 */
package de.valvidex.core.ui.presenters;

public class PresenterMarker {}
