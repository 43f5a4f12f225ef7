/*
 * Mod entry point: registers a client-setup listener that only logs a load message, and holds the
 * mod id and the shared logger that the other classes write debug output to.
 */
package alr.physicsemfcompat;

import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;

import org.slf4j.Logger;

@Mod(PhysicsEMFCompat.MODID)
public class PhysicsEMFCompat {
    public static final String MODID = "physicsemfcompat";
    public static final Logger LOGGER = LogUtils.getLogger();

    public PhysicsEMFCompat(IEventBus modEventBus, ModContainer modContainer) {
        // FMLClientSetupEvent is fired on the mod event bus passed to this constructor.
        modEventBus.addListener(this::onClientSetup);
    }

    private void onClientSetup(FMLClientSetupEvent event) {
        LOGGER.info("PhysicsEMFCompat loaded — bridging Physics Mod 3.0.29 with EMF");
    }
}
