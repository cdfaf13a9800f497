/*
 * Splits a WorkGenerationalId into its work spec id and generation for SystemIdInfoDao lookups and
 * removals. find and delete only forward to get and remove, so both pairs behave identically.
 */
package unnamed;

import androidx.work.impl.model.SystemIdInfo;
import androidx.work.impl.model.SystemIdInfoDao;
import androidx.work.impl.model.WorkGenerationalId;

public abstract class SystemIdInfoHelper {
    public static SystemIdInfo getSystemIdInfo(SystemIdInfoDao systemIdInfoDao, WorkGenerationalId id) {
        return systemIdInfoDao.getSystemIdInfo(id.getWorkSpecId(), id.getGeneration());
    }

    public static void removeSystemIdInfo(SystemIdInfoDao systemIdInfoDao, WorkGenerationalId id) {
        systemIdInfoDao.removeSystemIdInfo(id.getWorkSpecId(), id.getGeneration());
    }

    public static SystemIdInfo findSystemIdInfo(SystemIdInfoDao systemIdInfoDao, WorkGenerationalId id) {
        return getSystemIdInfo(systemIdInfoDao, id);
    }

    public static void deleteSystemIdInfo(SystemIdInfoDao systemIdInfoDao, WorkGenerationalId id) {
        removeSystemIdInfo(systemIdInfoDao, id);
    }
}
