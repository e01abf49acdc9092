package com.ixvoro.android.stubserver;

import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Stand-in server (see StubServer): dates as the app sends them, and the daily figures of the data
 * file (courierDaily, customerDaily, siteDaily: one row per day, "date" yyyy-MM-dd) filtered by
 * date range and owner, summed or grouped by day or month.
 */
public final class Figures {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private Figures() {
    }

    public static String day(LocalDate date) {
        return date.format(DAY);
    }

    /** The app's Jackson date format, yyyy-MM-dd HH:mm:ss. */
    public static String dateTime(LocalDateTime time) {
        return time.format(DATE_TIME);
    }

    /**
     * A day from what the app sends: "2024-05-01", "2024-05-01 12:00:00", "2024/05/01",
     * "20240501", "2024-05" (its first day), an ISO date-time, or epoch milliseconds. Null when
     * empty or not a date.
     */
    public static LocalDate parseDay(String text) {
        if (text == null) {
            return null;
        }
        String s = text.trim();
        if (s.isEmpty()) {
            return null;
        }
        try {
            if (s.matches("\\d{12,}")) {
                return Instant.ofEpochMilli(Long.parseLong(s)).atZone(ZoneId.systemDefault()).toLocalDate();
            }
            if (s.matches("\\d{8}")) {
                return LocalDate.of(Integer.parseInt(s.substring(0, 4)), Integer.parseInt(s.substring(4, 6)),
                        Integer.parseInt(s.substring(6, 8)));
            }
            String d = s.replace('/', '-');
            if (d.matches("\\d{4}-\\d{1,2}")) {
                d = d + "-01";
            }
            String[] p = d.split("[-T ]");
            return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Rows of a daily table from..to (both included; a null end is open) whose field ownerField
     * equals owner (no filter when owner is null or empty).
     */
    public static List<JsonObject> rows(Store store, String table, LocalDate from, LocalDate to, String ownerField, String owner) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : dated(store.table(table), from, to)) {
            if (owner == null || owner.isEmpty() || Json.str(row, ownerField).equals(owner)) {
                list.add(row);
            }
        }
        return list;
    }

    /** Rows whose "date" lies in from..to (both included; a null end is open). */
    public static List<JsonObject> dated(List<JsonObject> rows, LocalDate from, LocalDate to) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : rows) {
            LocalDate date = parseDay(Json.str(row, "date"));
            if (date != null && (from == null || !date.isBefore(from)) && (to == null || !date.isAfter(to))) {
                list.add(row);
            }
        }
        return list;
    }

    /** Epoch milliseconds of a "yyyy-MM-dd HH:mm[:ss]" time of this machine's zone, as the app's Joda reads times. */
    public static long millis(String dateTime) {
        return LocalDateTime.parse(dateTime.replace(' ', 'T')).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    public static double sum(List<JsonObject> rows, String field) {
        double total = 0;
        for (JsonObject row : rows) {
            total += Json.num(row, field);
        }
        return total;
    }

    /** Sum of a field per day, ordered by day (keys yyyy-MM-dd). */
    public static TreeMap<String, Double> perDay(List<JsonObject> rows, String field) {
        TreeMap<String, Double> map = new TreeMap<>();
        for (JsonObject row : rows) {
            map.merge(Json.str(row, "date"), Json.num(row, field), Double::sum);
        }
        return map;
    }

    /** Sum of a field per month, ordered (keys yyyy-MM). */
    public static TreeMap<String, Double> perMonth(List<JsonObject> rows, String field) {
        TreeMap<String, Double> map = new TreeMap<>();
        for (JsonObject row : rows) {
            String date = Json.str(row, "date");
            map.merge(date.length() >= 7 ? date.substring(0, 7) : date, Json.num(row, field), Double::sum);
        }
        return map;
    }

    /** One page of a list; pages count from 1, a size below 1 means all. */
    public static <T> List<T> page(List<T> list, int pageNo, int pageSize) {
        if (pageSize < 1) {
            return new ArrayList<>(list);
        }
        int from = Math.max(0, (Math.max(pageNo, 1) - 1) * pageSize);
        if (from >= list.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + pageSize)));
    }
}
