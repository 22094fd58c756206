/*
 * Stores and looks up IMTeam rows through one lazily built shared instance that holds the greenDAO
 * IMTeamDao and a lock. Lookups by team ID or group ID return one matching row or null, and they
 * take no lock. The write methods take the lock. They insert or update by group ID plus team ID,
 * or rename by team ID, then post an EventMessage with code 5010 carrying the written team. Any
 * exception inside a write is only logged.
 */
package com.ixveno.lightlibrary.db;

import android.util.Log;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.bean.group.GroupInfoBO;
import com.ixveno.lightlibrary.db.dao.IMTeamDao;
import com.ixveno.lightlibrary.db.entity.IMTeam;
import com.ixveno.lightlibrary.util.EventBusHelper;
import com.ixveno.lightlibrary.util.StringUtils;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class IMTeamDaoImpl {
    /**
     * Volatile so a thread that skips the synchronized block still sees a fully built instance,
     * which the double-checked locking in getInstance relies on.
     */
    private static volatile IMTeamDaoImpl imTeamDaoImpl;
    private IMTeamDao imTeamDao;
    private ReentrantLock lock = new ReentrantLock();

    public static IMTeamDaoImpl getInstance() {
        if (imTeamDaoImpl == null) {
            synchronized (IMTeamDaoImpl.class) {
                if (imTeamDaoImpl == null) {
                    IMTeamDaoImpl impl = new IMTeamDaoImpl();
                    // The DAO is set before the instance is published, so no caller can get an
                    // instance whose DAO is still null.
                    impl.imTeamDao = BaseApplication.app.getDaoSession().getIMTeamDao();
                    imTeamDaoImpl = impl;
                }
            }
        }
        return imTeamDaoImpl;
    }

    public IMTeam getFirstIMTeam(String teamID) {
        QueryBuilder<IMTeam> teamQueryBuilder = imTeamDao.queryBuilder();
        // With limit(1), unique() returns the first row when several share a team ID instead of
        // throwing, and null when none match.
        teamQueryBuilder.limit(1);
        teamQueryBuilder.where(IMTeamDao.Properties.TeamID.eq(teamID));
        return teamQueryBuilder.unique();
    }

    public IMTeam getIMTeam(int groupID) {
        QueryBuilder<IMTeam> teamQueryBuilder = imTeamDao.queryBuilder();
        teamQueryBuilder.where(IMTeamDao.Properties.GroupID.eq(groupID));

        // No ordering is set, so when several rows share the group ID the database decides which
        // one comes back.
        List<IMTeam> list = teamQueryBuilder.list();
        if (list != null && list.size() > 0) {
            return list.get(0);
        }

        return null;
    }

    public void saveIMTeam(IMTeam imTeam) {
        lock.lock();
        try {
            if (imTeam != null) {
                QueryBuilder<IMTeam> teamQueryBuilder = imTeamDao.queryBuilder();

                teamQueryBuilder.where(IMTeamDao.Properties.GroupID.eq(imTeam.getGroupID()),
                        IMTeamDao.Properties.TeamID.eq(imTeam.getTeamID()));
                // Both conditions must hold. More than one matching row makes unique() throw; the
                // catch below logs it and nothing is written or posted.
                IMTeam team = teamQueryBuilder.unique();
                if (team == null) {
                    imTeamDao.insert(imTeam);
                } else {
                    // update() writes by primary key, so the incoming object needs the stored
                    // row's key to overwrite that row.
                    imTeam.set_ID(team.get_ID());
                    imTeamDao.update(imTeam);
                }
                // Posted inside the lock and only after the insert or update succeeds; a thrown
                // write skips it.
                EventMessage<IMTeam> msg = new EventMessage<>(5010, imTeam);
                EventBusHelper.post(msg);
            }
        } catch (Exception e) {
            Log.e("异常", "" + e.getMessage());
        } finally {
            lock.unlock();
        }
    }

    public void updateIMTeamName(String groupTeamId, String name) {
        lock.lock();
        try {
            QueryBuilder<IMTeam> teamQueryBuilder = imTeamDao.queryBuilder();
            teamQueryBuilder.where(IMTeamDao.Properties.TeamID.eq(groupTeamId));
            // Matches on team ID alone; with no match nothing is changed and no event is posted.
            IMTeam team = teamQueryBuilder.unique();
            if (team != null) {
                team.setName(name);
                imTeamDao.update(team);

                EventMessage<IMTeam> msg = new EventMessage<>(5010, team);
                EventBusHelper.post(msg);
            }
        } catch (Exception e) {
            Log.e("异常", "" + e.getMessage());
        } finally {
            lock.unlock();
        }
    }

    public IMTeam getIMTeam(String teamID) {
        QueryBuilder<IMTeam> imTeamDaoQueryBuilder = imTeamDao.queryBuilder();
        imTeamDaoQueryBuilder.where(IMTeamDao.Properties.TeamID.eq(teamID));

        // Same filter as getFirstIMTeam, but every match is read into a list and the first is
        // returned, or null when the list is empty.
        List<IMTeam> list = imTeamDaoQueryBuilder.list();
        if (list != null && list.size() > 0) {
            return list.get(0);
        }

        return null;
    }

    public void saveIMTeam(GroupInfoBO imTeam) {
        lock.lock();
        try {
            if (imTeam != null) {
                // A record with any required field missing is skipped: for example an ID of 7 with
                // an empty name returns here, writes no row and posts no event, and finally still
                // releases the lock.
                if (imTeam.getId() <= 0
                        || StringUtils.isEmpty(imTeam.getAvatarFile())
                        || StringUtils.isEmpty(imTeam.getName())
                        || StringUtils.isEmpty(imTeam.getTeamID())
                        || imTeam.getType() <= 0) {
                    return;
                }

                // A fresh entity is built from the record, so the stored row receives only these
                // five fields from it.
                IMTeam tmpIMTeam = new IMTeam();
                {
                    tmpIMTeam.setAvatar(imTeam.getAvatarFile());
                    tmpIMTeam.setGroupID(imTeam.getId());
                    tmpIMTeam.setName(imTeam.getName());
                    tmpIMTeam.setTeamID(imTeam.getTeamID());
                    tmpIMTeam.setTeamType(imTeam.getType());
                }

                QueryBuilder<IMTeam> teamQueryBuilder = imTeamDao.queryBuilder();

                teamQueryBuilder.where(IMTeamDao.Properties.GroupID.eq(imTeam.getId()),
                        IMTeamDao.Properties.TeamID.eq(imTeam.getTeamID()));
                IMTeam team = teamQueryBuilder.unique();
                if (team == null) {
                    imTeamDao.insert(tmpIMTeam);
                } else {
                    tmpIMTeam.set_ID(team.get_ID());
                    imTeamDao.update(tmpIMTeam);
                }

                EventMessage<IMTeam> msg = new EventMessage<>(5010, tmpIMTeam);
                EventBusHelper.post(msg);
            }
        } catch (Exception e) {
            Log.e("异常", "" + e.getMessage());
        } finally {
            lock.unlock();
        }
    }
}
