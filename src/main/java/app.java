/**
 * Parses an eight-digit hex string as a base-16 long and prints its decimal value.
 */
public class app{
	public static void main(String args[]){
		// X' 03 86 FA 0A'
		Long aLong;
		String hexChars="0386FA0A";
		aLong = Long.valueOf(hexChars, 16);
		System.out.println(aLong);
	}
}
