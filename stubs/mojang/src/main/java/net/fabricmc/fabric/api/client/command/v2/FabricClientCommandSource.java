// Stand-in for Fabric API's client command source: where a command's feedback goes.
package net.fabricmc.fabric.api.client.command.v2;

import net.minecraft.network.chat.Component;

/**
 * Only sendFeedback here; Fabric API's interface also has sendError, getClient and more.
 */
public interface FabricClientCommandSource {
    void sendFeedback(Component message);
}
