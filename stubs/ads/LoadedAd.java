// Stand-in: RewardedAd under a shrunk-build name.
package ads;

public abstract class LoadedAd extends U1.c_2 {
}
