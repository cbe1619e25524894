// Stand-in for Bukkit's Location.
package org.bukkit;

public class Location {
	final World world;
	final double x, y, z;
	float pitch, yaw;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() { return world; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public float getPitch() { return pitch; }
	public float getYaw() { return yaw; }
	public void setPitch(float pitch) { this.pitch = pitch; }
	public void setYaw(float yaw) { this.yaw = yaw; }
}
