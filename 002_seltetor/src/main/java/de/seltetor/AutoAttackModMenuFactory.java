/*
 * Gives Mod Menu a config screen factory, so the mod's settings screen is built by the
 * ModMenuConfigScreen constructor on each request.
 */
package de.seltetor;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import de.seltetor.config.ModMenuConfigScreen;

public class AutoAttackModMenuFactory implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return ModMenuConfigScreen::new;
    }
}
