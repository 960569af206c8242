/*
 * Maps each named page to the host's fragment id; names that share id 6 get the same cached page
 * from FragmentFactory.
 */
package com.obnoro.tvbrowser.fragment;

/**
 * The pages that are opened by name, with the host's fragment id for each. Every main page opens
 * the start page (6), the one main page of this build.
 */
public enum FragmentType {
    SPLASH(4),
    MAIN(6),
    NAVIGATOR(6),
    SHOPPING(6);

    public final int id;

    FragmentType(int id) {
        this.id = id;
    }
}
