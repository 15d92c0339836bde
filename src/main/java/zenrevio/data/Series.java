package zenrevio.data;

/**
 * interface to set a common interface for representation of matrix algebra.
 *
 */
public interface Series {
	int getSize();
	
	/**
	 * Indices run from zero to getSize() minus one.
	 */
	Complex getValue(int index);
	void setValue(int index, Complex value);
	
	Complex[] getData();
	void setData(Complex[] data);
	
	Series clone();
}
