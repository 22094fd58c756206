// Stand-in for the Alivc Conan SDK (not on any registry): the business a reporter reports for.
package com.alivc.conan;

public enum AlivcConanBusinessType {
    AlivcConanBusinessPlayer
}
