package zenrevio.data;

/**
* interface to set a common interface for representation of complex algebra.
*
*/
public interface Complex {
	double getReal();
	void setReal(double real);
	
	double getImagine();
	void setImagine(double imagine);
	
	boolean isReal();
	
	boolean hasZeroValue();
	
	/**
	 * Implementations may hand back the same instance when the value cannot change.
	 */
	Complex clone();
	
}
