/*
 * Exercises each local DAO and cache against the app database reached through DbManager, writing
 * models and reading them back. logIn resets UserSession and sets uno 10001 before every test,
 * because rows are filed under and filtered by that user. closeDb closes the shared DbManager
 * afterwards. Several tests store the same key twice to show that a DAO replaces the row rather
 * than adding one. The static helpers at the end build the minimal models those tests need.
 */
package com.alronor.csewallet.dao3;

import android.content.ContentValues;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.alronor.csewallet.UserSession;
import com.alronor.csewallet.cache.BusLineCache;
import com.alronor.csewallet.db.DbManager;
import com.alronor.csewallet.db.SearchHistoryStore;
import com.alronor.csewallet.model.TransferNoteModel;
import com.alronor.csewallet.model.TransferSearchModel;
import com.alronor.csewallet.model.UserSettingModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.swagger.client.model.BindcardModel;
import io.swagger.client.model.BusLineModel;
import io.swagger.client.model.CsnfcconfirmModel;
import io.swagger.client.model.NoticeModel;
import io.swagger.client.model.ServiceModel;
import io.swagger.client.model.TradeRecordModel;
import io.swagger.client.model.UsersModel;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Each DAO stores and reads back through the real DbHelper schema, scoped to the logged-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalDaoTest {

    @Before
    public void logIn() {
        UserSession.getInstance().reset();
        // Tests that switch to another uno must switch back before reading.
        UserSession.getInstance().setUno("10001");
    }

    @After
    public void closeDb() {
        DbManager.getInstance().close();
    }

    @Test
    public void userIsStoredFoundByPhoneAndUpdated() {
        UsersModel user = new UsersModel();
        user.setUno("10001");
        user.setPhoneno("13800000001");
        user.setBalance(500);
        user.setSalt("salt-1");
        UserDao dao = new UserDao();
        dao.insert(user);

        // findToken looks the user up by phone and gives back the salt that was stored with it,
        // salt-1.
        assertEquals("salt-1", dao.findToken("13800000001"));
        user.setBalance(800);
        dao.update(user);
        // update rewrites the stored row, so user 10001 now reads balance 800.
        assertEquals(800, dao.getCurrentUser().getBalance().intValue());
        dao.deleteByPhone("13800000001");
        // findAll gives null, not an empty list, once no user row is left.
        assertNull(dao.findAll());
    }

    @Test
    public void noticesAreStoredWithTheUserAndTag() {
        NoticeModel notice = new NoticeModel();
        notice.setId(7);
        notice.setTitle("Fare change");
        notice.setCreatat("2026-01-02 10:00:00");
        NoticeDao dao = new NoticeDao();
        dao.insert(notice);
        notice.setTitle("Fare change 2");
        // Both inserts use notice id 7, so one row remains and it holds the later title.
        dao.insert(notice);

        // queryByTag(0, null) and findPage(0, null) both find that single row. latestTagCreatat
        // gives its creatat text back unchanged.
        List<NoticeModel> notices = dao.queryByTag(0, null);
        assertEquals(1, notices.size());
        assertEquals("Fare change 2", notices.get(0).getTitle());
        assertEquals("2026-01-02 10:00:00", dao.latestTagCreatat());
        assertEquals(1, dao.findPage(0, null).size());
    }

    @Test
    public void serviceKeepsOneRow() {
        ServiceModel service = new ServiceModel();
        service.setServicecode("S1");
        service.setServicename("City Bus");
        service.setServicephone("0551-1234");
        service.setCitycode(5510);
        ServiceDao dao = new ServiceDao();
        dao.save(service);
        service.setServicecode("S2");
        // save keeps one row only: the second save with code S2 replaces S1, and the phone value
        // comes through as well.
        dao.save(service);

        ServiceModel loaded = dao.load();
        assertEquals("S2", loaded.getServicecode());
        assertEquals("0551-1234", loaded.getServicephone());
    }

    @Test
    public void boundCardIsCachedAndDeleted() {
        BindcardModel card = new BindcardModel();
        card.setId(3);
        card.setCardno("31050001");
        card.setCardname("Student card");
        card.setBalance(1200);
        card.setIsrealcard(1);
        card.setStatus(1);
        BindcardDao dao = new BindcardDao();
        dao.insert(card);
        card.setBalance(900);
        // Both inserts use card number 31050001, so the second, with balance 900, replaces the
        // first row.
        dao.insert(card);

        List<BindcardModel> cards = dao.findAll();
        assertEquals(1, cards.size());
        assertEquals("Student card", cards.get(0).getCardname());
        assertEquals(900, cards.get(0).getBalance().intValue());
        dao.deleteByNumber("31050001");
        // Here findAll gives an empty list when no row is left, unlike UserDao and
        // TransferNoteDao, which give null.
        assertEquals(0, dao.findAll().size());
    }

    @Test
    public void tradeRecordsAreListedForTheUserNewestFirst() {
        TradeRecordDao dao = new TradeRecordDao();
        dao.saveRecords(Arrays.asList(record(1, "2026-01-01 08:00:00"), record(2, "2026-01-03 08:00:00")));
        // Record 3 is saved under user 10002. uno is then set back, so loadRecords sees only
        // 10001's records 1 and 2.
        UserSession.getInstance().setUno("10002");
        dao.saveRecords(Arrays.asList(record(3, "2026-01-02 08:00:00")));
        UserSession.getInstance().setUno("10001");

        List<TradeRecordModel> records = dao.loadRecords();
        assertEquals(2, records.size());
        // Record 2, which has the later creatat, is listed before record 1.
        assertEquals(2, records.get(0).getId().intValue());
    }

    @Test
    public void busLinesKeepOneRowPerLineAndDirection() {
        BusLineCache cache = new BusLineCache();
        cache.save(line(12, 1, "12路"));
        cache.save(line(15, 0, "15路"));
        cache.save(line(12, 1, "12路"));

        List<BusLineModel> lines = cache.getAll();
        assertEquals(2, lines.size());
        assertEquals(12, lines.get(0).getLineid().intValue());
        cache.deleteLine(12, 1);
        assertEquals(1, cache.getAll().size());
        // clearLines empties the cache, and getAll then gives an empty list rather than null.
        cache.clearLines();
        assertEquals(0, cache.getAll().size());
    }

    @Test
    public void sitesOfTheUserAreRead() {
        ContentValues site = new ContentValues();
        site.put("uid", 10001);
        site.put("stationid", 88);
        site.put("stationname", "Central");
        site.put("lat", "31.86");
        // Rows go straight into lms_site through ContentValues, with lat as the text 31.86.
        DbManager.getInstance().getHelper().getWritableDatabase().insert("lms_site", null, site);
        site.put("uid", 10002);
        // The same values are inserted again under uid 10002, so getAll returning one row shows it
        // keeps to the logged-in user's sites.
        DbManager.getInstance().getHelper().getWritableDatabase().insert("lms_site", null, site);

        List<io.swagger.client.model.BusStationModel> sites = new SearchHistoryStore().getAll();
        assertEquals(1, sites.size());
        assertEquals("Central", sites.get(0).getStationname());
        // SearchHistoryStore maps the row's stationname and stationid onto BusStationModel.
        assertEquals(88, sites.get(0).getStationid().intValue());
    }

    @Test
    public void transferNoteIsStoredUpdatedAndDeleted() {
        TransferNoteModel note = new TransferNoteModel();
        note.setSize("Home");
        note.setEndadr("Park Road");
        note.setEndLat(31.8);
        note.setEndLon(117.2);
        TransferNoteDao dao = new TransferNoteDao();
        dao.insert(note);

        // The note is read back to get the id its row received, which update and deleteById then
        // use.
        TransferNoteModel stored = dao.findAll().get(0);
        stored.setEndadr("Lake Road");
        dao.update(stored);
        assertEquals("Lake Road", dao.findAll().get(0).getEndadr());
        dao.deleteById(stored.getId());
        // As with users, findAll gives null once the last note is deleted.
        assertNull(dao.findAll());
    }

    @Test
    public void transferSearchKeepsOneRowPerRoute() {
        TransferSearchDao dao = new TransferSearchDao();
        dao.insert(search("Station", "Park"));
        dao.insert(search("Park", "Museum"));
        // Station to Park is inserted twice, so two routes remain. That route, inserted again
        // last, comes first in the list.
        dao.insert(search("Station", "Park"));

        List<TransferSearchModel> searches = dao.findAll();
        assertEquals(2, searches.size());
        assertEquals("Station", searches.get(0).getStartadr());
        dao.saveSearch("Station", "Park");
        // After saveSearch for Station to Park only one row is left, so the Park to Museum row is
        // no longer listed.
        assertEquals(1, dao.findAll().size());
    }

    @Test
    public void transferTipsKeepOneRowPerName() {
        TransferTipDao dao = new TransferTipDao();
        dao.insert(tip("Museum", 31.82, 117.22));
        dao.insert(tip("Park", 31.85, 117.25));
        // Tips are keyed by name: the repeated Museum tip leaves two rows.
        dao.insert(tip("Museum", 31.82, 117.22));

        List<Tip> tips = dao.findAll();
        assertEquals(2, tips.size());
        assertEquals("Museum", tips.get(0).getName());
        // Museum's point survives storage: its longitude 117.22 comes back within 1e-9.
        assertEquals(117.22, tips.get(0).getPoint().getLongitude(), 1e-9);
    }

    @Test
    public void userSettingIsStoredAndUpdated() {
        UserSettingModel setting = new UserSettingModel();
        setting.setUno("10001");
        setting.setGesture("abc");
        setting.setIsGesture(1);
        UserSettingDao dao = new UserSettingDao();
        dao.insert(setting);
        setting.setIsGesture(0);
        setting.setIsFingerPrint(1);
        // update changes the flags in the row insert made. The gesture abc, not set again, stays
        // as it was.
        dao.update(setting);

        UserSettingModel current = dao.getCurrent();
        assertEquals(0, current.getIsGesture());
        assertEquals(1, current.getIsFingerPrint());
        assertEquals("abc", current.getGesture());
    }

    @Test
    public void nfcConfirmStaysPendingUntilUploaded() {
        CsnfcconfirmModel confirm = new CsnfcconfirmModel();
        confirm.setCertApplyNum("0001");
        confirm.setAmount("1000");
        confirm.setReserve("ORDER-1");
        confirm.setInInfoCode("31050001");
        CsnfcconfirmDao dao = new CsnfcconfirmDao();
        // insertPending stores the confirm as waiting for upload.
        dao.insertPending(confirm);

        CsnfcconfirmModel pending = dao.queryPending(10).get(0);
        // Read back, reserve comes out as getOrderid and inInfoCode as getCardno.
        assertEquals("ORDER-1", pending.getOrderid());
        assertEquals("31050001", pending.getCardno());
        assertEquals("1000", pending.getAmount());
        dao.markUploaded(pending);
        // Once the row is marked uploaded, queryPending gives null rather than an empty list.
        assertNull(dao.queryPending(10));
    }

    /**
     * Builds a trade record of amount 200 with the given id and creatat. Only id and creatat order
     * are asserted.
     */
    private static TradeRecordModel record(int id, String creatat) {
        TradeRecordModel record = new TradeRecordModel();
        record.setId(id);
        record.setAmount(200);
        record.setCreatat(creatat);
        return record;
    }

    /**
     * lineid and isup together identify a cached line, as busLinesKeepOneRowPerLineAndDirection
     * shows.
     */
    private static BusLineModel line(int lineid, int isup, String name) {
        BusLineModel line = new BusLineModel();
        line.setLineid(lineid);
        line.setIsup(isup);
        line.setLinename(name);
        line.setIspart(0);
        return line;
    }

    private static TransferSearchModel search(String start, String end) {
        TransferSearchModel search = new TransferSearchModel();
        search.setStartadr(start);
        search.setEndadr(end);
        return search;
    }

    private static Tip tip(String name, double lat, double lon) {
        Tip tip = new Tip();
        tip.setName(name);
        tip.setPostion(new LatLonPoint(lat, lon));
        return tip;
    }
}
