/*
 * Sequence of Complex values over an array that is stored as given, not copied. The double[]
 * constructor builds real ComplexNumber entries. The no-argument constructor leaves the array
 * null, so getSize, getValue and clone throw NullPointerException until setData is called.
 */
package zenrevio.data.impl;

import java.util.Arrays;
import java.util.Objects;

import zenrevio.data.Complex;
import zenrevio.data.Series;

/**
 * class which represents series.
 */
public class SeriesImpl implements Series {

	private Complex[] data;
	
	public SeriesImpl(Complex[] data) {
		this.data = data;
	}
	
	public SeriesImpl(double[] data) {
		if(data != null) {
			int length = data.length;
			this.data = new Complex[length];
			for(int i = 0; i < length; i++) {
				this.data[i] = new ComplexNumber(data[i], 0d);
			}
		}
	}
	

	public SeriesImpl(int size) {
		this.data = new Complex[size];
	}

	public SeriesImpl() {
	}

	@Override
	public Complex[] getData() {
		return data;
	}

	@Override
	public void setData(Complex[] data) {
		this.data = data;	
	}
	
	@Override
	public Complex getValue(int index) {
		return data[index];
	}

	@Override
	public void setValue(int index, Complex value) {
		data[index] = value;
	}
	
	@Override
	public int getSize() {
		return data.length;
	}

	/**
	 * Unlike the matrix clone, this copies each element through its own clone. ComplexNumber
	 * entries become independent copies, while ImmutableComplexNumber entries are shared.
	 */
	@Override
	public Series clone() {
		int dataLength = getSize();
		Series series = new SeriesImpl(dataLength);
		for(int i = 0 ; i < dataLength; i++) {
			series.setValue(i, getValue(i).clone());
		}
		return series; 
	}

	/**
	 * Uses the length plus 31 times the hash of the first element, so a series of length 3 hashes
	 * to 3 + 31*h(first). This stays consistent with equals, which compares every element.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		if (data == null || data.length <= 0) {
			return 0;
		}
		int result = data.length;
		result = result + prime * Objects.hashCode(data[0]);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Only SeriesImpl instances can be equal, unlike MatrixImpl, which accepts any Matrix.
		if (!(obj instanceof SeriesImpl)) {
			return false;
		}
		SeriesImpl other = (SeriesImpl) obj;
		if (!Arrays.equals(data, other.getData())) {
			return false;
		}
		return true;
	}
	    
}
