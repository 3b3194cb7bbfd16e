/*
 * Mutable data holder with only public fields and no behaviour.
 */
package sprite;

public final class ConfigEntry {
	public String text;
	public int priority;
	public int index; 
	
    /**
     * Stays null until a caller assigns it.
     */
    public String label[][];

	public int frameCounter;
	public int debugEnabled;
	
}
