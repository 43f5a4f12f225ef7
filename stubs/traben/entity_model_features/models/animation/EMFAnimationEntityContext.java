// Stand-in for EMF's EMFAnimationEntityContext: EMF forces no model to vanilla itself.
package traben.entity_model_features.models.animation;

public class EMFAnimationEntityContext {
    public static boolean isEntityForcedToVanillaModel() { return false; }
}
