/*
 * Mutable complex value holding real and imaginary parts as doubles. Equality accepts any Complex
 * and compares both parts by their bit patterns, so NaN equals NaN while 0.0 and -0.0 differ.
 * hashCode mixes the same bits in the same order, so equal values hash alike.
 */
package zenrevio.data.impl;

import zenrevio.data.Complex;

/**
 * class which represents number in complex algebra.
 */
public class ComplexNumber implements Complex {

	private double real;
	private double imagine;
	
	public ComplexNumber() {
		this.real = 0d;
		this.imagine = 0d;
	}
	
	public ComplexNumber(double real, double imagine) {
		this.real = real;
		this.imagine = imagine;
	}

	public double getImagine() {
		return imagine;
	}
	public double getReal() {
		return real;
	}
	public void setImagine(double imagine) {
		this.imagine = imagine;
	}
	public void setReal(double real) {
		this.real = real;
	}

	/**
	 * Uses exact comparison, so a residue such as 1e-17 makes the value non-real, while -0.0 still
	 * counts as zero because == treats it as equal to 0.0.
	 */
	@Override
	public boolean isReal() {
		if( this.imagine == 0d ) {
			return true;
		}
		return false;
	}

	@Override
	public boolean hasZeroValue() {
		if( this.real == 0d && this.imagine == 0d) {
			return true;
		}
		return false;
	}

	/**
	 * Returns a new instance, so changing the copy never touches this one.
	 */
	@Override
	public Complex clone() {
		return new ComplexNumber(real, imagine);
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int hash = 1;
		long temp = Double.doubleToLongBits(imagine);
		hash = prime * hash + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(real);
		hash = prime * hash + (int) (temp ^ (temp >>> 32));
		return hash;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Accepting any Complex means a ComplexNumber and an ImmutableComplexNumber with the same
		// parts compare equal in both directions.
		if ( !(obj instanceof Complex) ) {
			return false;
		}
		Complex other = (Complex) obj;
		if (Double.doubleToLongBits(imagine) != Double
				.doubleToLongBits(other.getImagine())) {
			return false;
		}
		if (Double.doubleToLongBits(real) != Double
				.doubleToLongBits(other.getReal())) {
			return false;
		}
		return true;
	}

}
