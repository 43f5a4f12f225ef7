/*
 * Records whether EMF holds a root-parts entry for an entity's type string, so later hooks in the
 * same blockify call can ask. prepare must run before isEMFModel. The answer lives in one static
 * flag that each prepare call overwrites, so it reflects only the most recent entity.
 */
package alr.physicsemfcompat;

import java.lang.reflect.Field;
import java.util.Map;

import net.minecraft.world.entity.LivingEntity;

import traben.entity_model_features.EMFManager;
import traben.entity_model_features.utils.EMFEntity;

public class EMFCompat {

    private static boolean emfModel = false;
    /**
     * Public field looked up reflectively once and then reused; reset to null on any failure so
     * the next call looks it up again.
     */
    private static Field cachedRootPartsField = null;

    public static void prepare(LivingEntity entity) {
        // Cleared first so a failure or a non-map field value leaves the answer false.
        emfModel = false;
        try {
            EMFManager manager = EMFManager.getInstance();

            if (cachedRootPartsField == null) {
                cachedRootPartsField = manager.getClass()
                        .getField("rootPartsPerEntityTypeForVariation");
            }

            Object mapObj = cachedRootPartsField.get(manager);
            if (mapObj instanceof Map<?, ?> map) {
                // The cast relies on the entity implementing EMFEntity at runtime; if it does not,
                // the ClassCastException is caught below.
                String key = ((EMFEntity) entity).emf$getTypeString();
                emfModel = map.get(key) != null;
                PhysicsEMFCompat.LOGGER.debug("[EMFCompat] prepare: entity={} emfModel={}", key, emfModel);
            }
        } catch (Exception | LinkageError e) {
            cachedRootPartsField = null;
            emfModel = false;
        }
    }

    public static boolean isEMFModel() {
        return emfModel;
    }
}
