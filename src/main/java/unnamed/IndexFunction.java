/*
 * Single-method contract that maps an index plus data to an int.
 */
package unnamed;

public interface IndexFunction
{
	int computeIndex(int index , Object data) ;
}
