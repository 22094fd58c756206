// Part of the backend stand-in (test-only): the wallet, recharge, income and withdrawal (WalletService).
package stubserver;

public final class WalletArea {
    void register() {
    }
}
