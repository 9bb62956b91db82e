package unnamed;

/** Why a view covers the ad, given with each friendly obstruction. */
public interface ObstructionPurpose {
}
