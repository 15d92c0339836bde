/*
 * Read-only complex value whose parts are fixed at construction. Both setters throw
 * UnsupportedOperationException, which lets clone hand back the same instance. Equality and
 * hashing follow exactly the same formula as ComplexNumber, so a mutable and an immutable value
 * with equal parts are equal and share a hash code.
 */
package zenrevio.data.impl;

import zenrevio.data.Complex;

/**
 * class which represents immutable number in complex algebra.
 */
public class ImmutableComplexNumber implements Complex {

	private final double real;
	private final double imagine;
	
	public ImmutableComplexNumber(final double real, final double imagine) {
		this.real = real;
		this.imagine = imagine;
	}

	public double getImagine() {
		return imagine;
	}
	public double getReal() {
		return real;
	}

	@Override
	public boolean hasZeroValue() {
		return this.real == 0d && this.imagine == 0d;
	}

	@Override
	public boolean isReal() {
		return this.imagine == 0d;
	}

	
	/**
	 * Any code that edits cells in place through setReal or setImagine fails at runtime when it
	 * meets this type.
	 */
	@Override
	public void setImagine(double imagine) {
		throw new UnsupportedOperationException("This operation is not supported");
	}

	@Override
	public void setReal(double real) {
		throw new UnsupportedOperationException("This operation is not supported");
	}

	/**
	 * Sharing this instance is enough because no method can change it.
	 */
	@Override
	public Complex clone() {
		return this;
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
		// Checking against the interface rather than this class keeps equality symmetric with
		// ComplexNumber.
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
