-- Schema of assets/highwaysaathi.sqlite, the database that DbHelper copies on first start.
-- Build: sqlite3 src/main/assets/highwaysaathi.sqlite < src/main/sql/highwaysaathi.sql
PRAGMA user_version = 1;

CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('en_US');

-- Reported events, replaced as a whole by DbHelper.insertData.
CREATE TABLE events (
    id INTEGER PRIMARY KEY,
    name VARCHAR,
    Item_category VARCHAR,
    latitute VARCHAR,
    longitude VARCHAR,
    description VARCHAR,
    lane VARCHAR,
    voice_message VARCHAR
);

-- Map filter: eventType 'events' rows are event categories (Item_category of events),
-- eventType 'E' rows are nearby-place types; value 1 shows them, 0 hides them.
CREATE TABLE userSetting (
    eventName VARCHAR,
    displayName VARCHAR,
    eventType VARCHAR,
    value INTEGER
);
INSERT INTO userSetting (eventName, displayName, eventType, value) VALUES
    ('Accidents', 'Accidents', 'events', 1),
    ('Public Feedbacks', 'Public Feedbacks', 'events', 1),
    ('BottleNeck', 'Bottleneck', 'events', 1),
    ('SharpTurn', 'Sharp Turn', 'events', 1),
    ('parking', 'Parking', 'E', 1),
    ('shopping_mall', 'Shopping Mall', 'E', 1),
    ('police', 'Police', 'E', 1),
    ('restaurant', 'Restaurant', 'E', 1),
    ('hindu_temple', 'Temple', 'E', 1),
    ('hospital', 'Hospital', 'E', 1),
    ('atm', 'ATM', 'E', 1),
    ('bus_station', 'Bus Station', 'E', 1);

-- Spoken warnings: categories with value 0 are not announced.
CREATE TABLE voiceSetting (
    eventName VARCHAR,
    value INTEGER
);
INSERT INTO voiceSetting (eventName, value) VALUES
    ('Accidents', 1),
    ('Public Feedbacks', 1),
    ('BottleNeck', 1);

-- Emergency service points by category (DbHelper.getVoiceList).
CREATE TABLE emergency (
    name VARCHAR,
    Item_category VARCHAR,
    latitute VARCHAR,
    longitude VARCHAR,
    description VARCHAR,
    voice_message VARCHAR
);

-- Last fixes of the location service, newest id first when read.
CREATE TABLE latest_location (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    lat DOUBLE,
    lng DOUBLE
);
