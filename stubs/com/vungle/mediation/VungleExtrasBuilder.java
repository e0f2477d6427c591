package com.vungle.mediation;

import android.os.Bundle;

/** Stand-in for Vungle's mediation extras: a Bundle holding the placements. */
public final class VungleExtrasBuilder {
    private final String[] placements;

    public VungleExtrasBuilder(String[] placements) {
        this.placements = placements;
    }

    public Bundle build() {
        Bundle bundle = new Bundle();
        bundle.putStringArray("allPlacements", placements);
        return bundle;
    }
}
