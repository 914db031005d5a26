// Stand-in for the Hyphenate chat SDK's EMGroupManager (com.hyphenate.chat), not served: the app has no groups to load.
package com.hyphenate.chat;

public class EMGroupManager {

    /**
     * Does nothing, while Hyphenate loads the stored groups into memory.
     */
    public void loadAllGroups() {
    }
}
