package com.selvitia.toolyt.models;

/**
 * One row of the insight progress list: a name with its target and the achieved value, as text.
 */
public class InsightProgressViewModel {

    private String name, target, archieved;

    public InsightProgressViewModel(String name, String target, String archieved) {
        this.name = name;
        this.target = target;
        this.archieved = archieved;
    }

    public String getName() {
        return name;
    }

    public String getTarget() {
        return target;
    }

    public String getArchieved() {
        return archieved;
    }
}
