/*
 * Eagerly created singleton that configures the ranking data manager to save through
 * SaveStorageUtil into a fixed directory and the file save.json.
 */
package telvevan.Ninjadarts.Rankplat;

import com.rank_plat.util.RankPlatDataBaseManager;
import com.rank_plat.util.SaveDataUtil;
import com.rank_plat.util.SaveStorageUtil;

public class RankPlatDataManager extends RankPlatDataBaseManager {

	private static final RankPlatDataManager instance = new RankPlatDataManager();

	private RankPlatDataManager() {
		/**
		 * android用ランキングデータセーブユーティルを設定します 
		 * dir	: ランキングプラットサービスデータセーブ用ディレクトリ文字列 
		 * file : ランキングプラットサービスデータセーブファイル文字列 
		 */
		/** Set the storage name to be saved */
		SaveDataUtil saveDataUtil = new SaveStorageUtil(
				"telvevan.JumpandJump/data",
				"save.json"
				);
		setSaveDataUtil(saveDataUtil);
	}

	/**
	 * The instance is built when the class loads and is final, so every call returns the same
	 * object.
	 */
	public static synchronized RankPlatDataManager getInstance() {
		return instance;
	}
}
