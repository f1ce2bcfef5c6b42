// Stand-in for the game's launcher: starts the part as the game and Fabric Loader do, then plays the
// actions read from standard input (see README.md).
package net.minecraft.client.main;

import com.minelittlepony.common.client.gui.GameGui;
import com.minelittlepony.common.client.gui.element.Slider;
import com.mojang.brigadier.CommandDispatcher;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1297;
import net.minecraft.class_1531;
import net.minecraft.class_1533;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1743;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1819;
import net.minecraft.class_1829;
import net.minecraft.class_2350;
import net.minecraft.class_239;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3966;
import net.minecraft.class_746;

public class Main {
    public static void main(String[] args) throws Exception {
        Host.start(args);
        class_310 client = new class_310();
        class_746 player = client.field_1724;
        CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
        for (ClientCommandRegistrationCallback callback : ClientCommandRegistrationCallback.EVENT.listeners) {
            // Passes null where Fabric API passes the game's registry access.
            callback.register(dispatcher, null);
        }
        List<ModMenuApi> modMenu = Host.entrypoints("modmenu", ModMenuApi.class);

        Map<String, class_1297> entities = Map.of("zombie", new class_1588("zombie"), "cow", new class_1297("cow"),
                "player", new class_1657("player"), "item_frame", new class_1533("item_frame"),
                "armor_stand", new class_1531("armor_stand"));
        Map<String, class_1792> items = Map.of("sword", new class_1829(), "axe", new class_1743(), "stick", new class_1792());
        Map<String, class_2350> directions = new HashMap<>();
        for (class_2350 direction : class_2350.values()) {
            directions.put(direction.name, direction);
        }

        Map<String, Consumer<String[]>> actions = new HashMap<>();
        actions.put("key", a -> Host.known(KeyBindingHelper.KEYS.get(a[1])).press());
        actions.put("tick", a -> {
            for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) {
                // Fires only END_CLIENT_TICK, once per tick asked for (one if no count is given),
                // with none of the game's other tick work.
                ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(client));
            }
        });
        actions.put("look", a -> client.field_1765 = a[1].equals("none") ? null
                : a[1].equals("block") ? new class_239() : new class_3966(Host.known(entities.get(a[1]))));
        actions.put("hold", a -> player.mainHand = new class_1799(a[1].equals("empty") ? null : Host.known(items.get(a[1])),
                a.length > 2 ? Integer.parseInt(a[2]) : 0, a.length > 2 ? Integer.parseInt(a[3]) : 0));
        actions.put("shield", a -> player.activeItem = Host.on(a[1]) ? new class_1799(new class_1819(), 0, 0) : null);
        actions.put("face", a -> player.facing = Host.known(directions.get(a[1])));
        actions.put("yaw", a -> player.headYaw = Float.parseFloat(a[1]));
        actions.put("cooldown", a -> player.cooldown = Float.parseFloat(a[1]));
        actions.put("spectator", a -> player.spectator = Host.on(a[1]));
        actions.put("modmenu", a -> {
            client.method_1507(modMenu.get(0).getModConfigScreenFactory().create(client.field_1755));
            render(client);
        });
        actions.put("click", a -> {
            ((GameGui) Host.known(client.field_1755)).buttons.get(Integer.parseInt(a[1])).click();
            render(client);
        });
        actions.put("slide", a -> {
            ((Slider) ((GameGui) Host.known(client.field_1755)).buttons.get(Integer.parseInt(a[1]))).slide(Float.parseFloat(a[2]));
            render(client);
        });
        FabricClientCommandSource source = message -> player.method_7353(message, false);
        Host.play(actions, dispatcher, source);
    }

    private static void render(class_310 client) {
        if (client.field_1755 != null) {
            System.out.println("screen " + client.field_1755.method_25440().getString());
            // Draws only after the modmenu, click and slide actions, with the mouse at 0,0 and no
            // partial tick, where the game draws each frame.
            client.field_1755.method_25394(new class_332(), 0, 0, 0);
        }
    }
}
