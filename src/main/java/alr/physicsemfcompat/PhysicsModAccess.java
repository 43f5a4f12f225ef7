/*
 * Holds one static flag, set by the blockify hooks and read by the EMF-side hooks.
 */
package alr.physicsemfcompat;

public class PhysicsModAccess {
    public static boolean disabledEMFModel = false;
}
