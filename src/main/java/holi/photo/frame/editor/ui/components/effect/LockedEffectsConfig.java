/*
 * Holds lock states and effect names as two lists. LayoutEffects fills it from the EFFECTS_LOCK
 * preference through Gson, which matches JSON keys to these field names.
 */
package holi.photo.frame.editor.ui.components.effect;

import java.util.List;

public class LockedEffectsConfig {

    private List<LayoutEffects.LockState> lockedEffects;
    private List<String> effectNames;

    public LockedEffectsConfig(List<LayoutEffects.LockState> flags, List<String> names) {
        this.lockedEffects = flags;
        this.effectNames = names;
    }

    public List<LayoutEffects.LockState> getLockedEffects() {
        return lockedEffects;
    }

}
