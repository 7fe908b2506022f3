/*
 * Holds one player's cannon setting: their name, whether it is on, and its firing power.
 */
package me.privaren.DeathBoom;

public class CannonToggle {

    //variables
    public String player;
    public boolean is_cannon;
    public float power;

}
