/*
 * Holds one parsed entry: size and unit text, either possibly null.
 */
package net.ixtania.harddriveactualcapacity;

public class PostData {
	public String postSize;
	public String postUnit;
}
