// Stand-in for Mod Menu's entrypoint type, through which it opens a mod's settings screen.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
