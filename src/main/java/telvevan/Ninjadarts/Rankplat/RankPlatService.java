/*
 * Ranking service that supplies the shared RankPlatDataManager singleton to its base service.
 */
package telvevan.Ninjadarts.Rankplat;

import com.rank_plat.service.RankPlatBaseService;
import com.rank_plat.util.RankPlatDataBaseManager;

public class RankPlatService extends RankPlatBaseService{
	@Override
	public RankPlatDataBaseManager getRankPlatDataManager(){
		return RankPlatDataManager.getInstance();
	}
}
