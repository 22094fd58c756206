// Stand-in for GreenDaoUpgradeHelper (not served by any registry): only its debug switch is used;
// the app's open helper (DaoMaster.OpenHelper) does no migration through it.
package com.github.yuweiguocn.library.greendao;

public class MigrationHelper {
    public static boolean DEBUG = false;
}
