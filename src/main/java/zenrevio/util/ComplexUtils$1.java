package zenrevio.util;

import zenrevio.data.Complex;

 /**
  * Complex that always reads as zero; its setters ignore every write.
  */
 final class ZeroComplex implements Complex {
 
 	@Override
 	public double getImagine() {
 		return 0;
 	}
 
 	@Override
 	public double getReal() {
 		return 0;
 	}
 
 	@Override
 	public boolean hasZeroValue() {
 		return true;
 	}
 
 	@Override
 	public boolean isReal() {
 		return true;
 	}
 
 	@Override
 	public void setImagine(double value) {
 	}
 
 	@Override
 	public void setReal(double value) {
 	}
 
 	@Override
 	public Complex clone() {
 		return this;
 	}
 	
 }
