// Stand-in for com.didichuxing.apollo.sdk.IToggle (the vendor's toggle SDK): one toggle's on/off state and its experiment.
package com.didichuxing.apollo.sdk;

public class IToggle {
    private final boolean allow;
    private final IExperiment experiment;

    IToggle(String name, boolean allow, IExperiment experiment) {
        this.allow = allow;
        this.experiment = experiment;
    }

    public boolean allow() {
        return allow;
    }

    public boolean isEnabled() {
        return allow;
    }

    public IExperiment getExperiment() {
        return experiment;
    }

    public IExperiment experiment() {
        return experiment;
    }
}
