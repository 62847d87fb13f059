/*
 * Declares an abstract real-valued function of one double that subclasses evaluate to a single
 * result or into caller-supplied double or float arrays.
 */
package com.synevik.library;

public abstract class RealFunction {
	public abstract double evaluate(double x, int focus);
	
	public abstract void evaluateArray(double x, double[] derivative);
	
	public abstract void evaluateFloatArray(double x, float[] derivative);
	
	public abstract void evaluateDerivatives(double x, double[] derivative);
}
