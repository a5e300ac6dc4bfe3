// Stand-in for AdMob OnUserEarnedRewardListener (its RewardItem argument dropped).
package y3;

public interface o_2 {
    void p();
}
