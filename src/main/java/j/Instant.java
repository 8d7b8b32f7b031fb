/*
 * Immutable point on a timeline stored as whole epoch seconds plus a nano-of-second part. The
 * factories and arithmetic here end in create, which returns the shared EPOCH for zero and rejects
 * seconds outside the MIN and MAX bounds with DateTimeException. Arithmetic splits amounts into
 * seconds and nanos, and ofEpochSecond(long, long) uses floorDiv and floorMod to carry overflowing
 * or negative nanos into the seconds. Overflow in any step throws ArithmeticException from the
 * exact math calls. Serialization swaps in a Ser delegate, and writeExternal and readExternal fix
 * the layout of a long then an int.
 */
package j$.time;

import j$.time.format.DateTimeFormatter;
import j$.time.temporal.ChronoField;
import j$.time.temporal.ChronoUnit;
import j$.time.temporal.Temporal;
import j$.time.temporal.TemporalAccessor;
import j$.time.temporal.TemporalAdjuster;
import j$.time.temporal.TemporalAmount;
import j$.time.temporal.TemporalField;
import j$.time.temporal.TemporalQueries;
import j$.time.temporal.TemporalQuery;
import j$.time.temporal.TemporalUnit;
import j$.time.temporal.UnsupportedTemporalTypeException;
import j$.time.temporal.ValueRange;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Objects;

public final class Instant implements Temporal, TemporalAdjuster, Comparable<Instant>, Serializable {
    /**
     * Shared zero instance; create returns it instead of allocating whenever both parts are zero.
     */
    public static final Instant EPOCH = new Instant(0L, 0);
    /**
     * Largest and smallest allowed instants; create repeats the same two second bounds, so
     * changing one means changing both places.
     */
    public static final Instant MAX = ofEpochSecond(31556889864403199L, 999999999);
    public static final Instant MIN = ofEpochSecond(-31557014167219200L, 0);
    private static final long serialVersionUID = -665713676816604388L;
    /**
     * Nano-of-second, kept in 0 to 999,999,999 by the floorMod and field-range checks that feed
     * create.
     */
    private final int nanos;
    /**
     * Whole seconds from the epoch; negative instants still keep non-negative nanos, so -0.5 s is
     * stored as -1 s plus 500,000,000 ns.
     */
    private final long seconds;

    private Instant(long epochSecond, int nanoOfSecond) {
        this.seconds = epochSecond;
        this.nanos = nanoOfSecond;
    }

    /**
     * Only the seconds are range-checked here; callers must already pass nanos in range. The OR is
     * zero only when both values are zero, so (0, 0) returns EPOCH but (0, 1) builds a new
     * instance.
     */
    private static Instant create(long epochSecond, int nanoOfSecond) {
        if ((epochSecond | nanoOfSecond) == 0) {
            return EPOCH;
        }
        if (epochSecond >= -31557014167219200L && epochSecond <= 31556889864403199L) {
            return new Instant(epochSecond, nanoOfSecond);
        }
        throw new DateTimeException("Instant exceeds minimum or maximum instant");
    }

    /**
     * An Instant argument is returned as is, before the null check; any other accessor must supply
     * INSTANT_SECONDS and NANO_OF_SECOND, and a failure in either read is rethrown with the
     * accessor and its class named.
     */
    public static Instant from(TemporalAccessor temporalAccessor) {
        if (temporalAccessor instanceof Instant) {
            return (Instant) temporalAccessor;
        }
        Objects.requireNonNull(temporalAccessor, "temporal");
        try {
            return ofEpochSecond(temporalAccessor.getLong(ChronoField.INSTANT_SECONDS), temporalAccessor.get(ChronoField.NANO_OF_SECOND));
        } catch (DateTimeException e) {
            throw new DateTimeException("Unable to obtain Instant from TemporalAccessor: " + ((Object) temporalAccessor) + " of type " + temporalAccessor.getClass().getName(), e);
        }
    }

    /**
     * Exact math throws ArithmeticException once the gap exceeds a long of nanos. Example: from
     * (10 s, 500 ns) to (12 s, 100 ns) gives 2 * 1,000,000,000 - 400 = 1,999,999,600.
     */
    private long nanosUntil(Instant instant) {
        long secondsDiff = Math.subtractExact(instant.seconds, this.seconds);
        long secondsInNanos = Math.multiplyExact(secondsDiff, 1000000000L);
        long nanosDiff = instant.nanos - this.nanos;
        return Math.addExact(secondsInNanos, nanosDiff);
    }

    public static Instant now() {
        return Clock.systemUTC().instant();
    }

    public static Instant ofEpochMilli(long epochMilli) {
        // floorDiv and floorMod keep nanos non-negative before the epoch: -1 ms becomes -1 s plus
        // 999 ms, stored as 999,000,000 ns.
        return create(Math.floorDiv(epochMilli, 1000L), ((int) Math.floorMod(epochMilli, 1000L)) * 1000000);
    }

    public static Instant ofEpochSecond(long epochSecond) {
        return create(epochSecond, 0);
    }

    /**
     * Zero amounts return this without allocating. Whole seconds inside nanosToAdd move into the
     * seconds sum and the rest is added to this.nanos, which may leave a sum below zero or past
     * one second; the two-argument ofEpochSecond then carries it. Example: nanos 900,000,000 plus
     * 200,000,000 gives 1,100,000,000, stored as one more second and 100,000,000 ns.
     */
    private Instant plus(long secondsToAdd, long nanosToAdd) {
        if ((secondsToAdd | nanosToAdd) == 0) {
            return this;
        }
        return ofEpochSecond(Math.addExact(Math.addExact(this.seconds, secondsToAdd), nanosToAdd / 1000000000L), this.nanos + (nanosToAdd % 1000000000L));
    }

    /**
     * Direct deserialization always fails here; instances are written through the writeReplace
     * delegate instead.
     */
    private void readObject(ObjectInputStream objectInputStream) throws InvalidObjectException {
        throw new InvalidObjectException("Deserialization via serialization delegate");
    }

    /**
     * Counts only whole seconds, truncating toward zero: from (10 s, 500 ns) to (12 s, 100 ns) the
     * raw difference 2 drops to 1 because the nanos went back 400, and in the reverse direction -2
     * becomes -1.
     */
    private long secondsUntil(Instant instant) {
        long secondsDiff = Math.subtractExact(instant.seconds, this.seconds);
        long nanosDiff = instant.nanos - this.nanos;
        if (secondsDiff > 0 && nanosDiff < 0) {
            secondsDiff--;
        } else if (secondsDiff < 0 && nanosDiff > 0) {
            secondsDiff++;
        }
        return secondsDiff;
    }

    /**
     * Serialization writes this Ser object, tagged with byte 2, in place of the instant.
     */
    private Object writeReplace() {
        return new Ser((byte) 2, this);
    }

    @Override // j$.time.temporal.TemporalAdjuster
    public Temporal adjustInto(Temporal temporal) {
        // Sets seconds before nanos on the target, so both parts end up taken from this instant.
        return temporal.with(ChronoField.INSTANT_SECONDS, this.seconds).with(ChronoField.NANO_OF_SECOND, this.nanos);
    }

    public OffsetDateTime atOffset(ZoneOffset zoneOffset) {
        return OffsetDateTime.ofInstant(this, zoneOffset);
    }

    @Override // java.lang.Comparable
    public int compareTo(Instant instant) {
        int secondsComparison = Long.compare(this.seconds, instant.seconds);
        // Nanos lie in 0 to 999,999,999, so their difference fits in an int and gives the sign
        // directly when seconds tie.
        return secondsComparison != 0 ? secondsComparison : this.nanos - instant.nanos;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Instant) {
            Instant instant = (Instant) obj;
            if (this.seconds == instant.seconds && this.nanos == instant.nanos) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the sub-second fields fit an int here; INSTANT_SECONDS must be read with getLong, since
     * it either fails the int check or falls through to the unsupported-field exception. Other
     * field types are read through getFrom and checked against their own range.
     */
    @Override // j$.time.temporal.TemporalAccessor
    public int get(TemporalField temporalField) {
        if (!(temporalField instanceof ChronoField)) {
            return range(temporalField).checkValidIntValue(temporalField.getFrom(this), temporalField);
        }
        switch ((ChronoField) temporalField) {
            case NANO_OF_SECOND:
                return this.nanos;
            case MICRO_OF_SECOND:
                return this.nanos / 1000;
            case MILLI_OF_SECOND:
                return this.nanos / 1000000;
            case INSTANT_SECONDS:
                ChronoField.INSTANT_SECONDS.checkValidIntValue(this.seconds);
                break;
            default:
                break;
        }
        throw new UnsupportedTemporalTypeException("Unsupported field: " + temporalField);
    }

    public long getEpochSecond() {
        return this.seconds;
    }

    /**
     * Unlike get, returns INSTANT_SECONDS as a full long; micro and milli fields truncate, so
     * 1,234,567 ns reads as 1,234 micros and 1 milli.
     */
    @Override // j$.time.temporal.TemporalAccessor
    public long getLong(TemporalField temporalField) {
        int value;
        if (!(temporalField instanceof ChronoField)) {
            return temporalField.getFrom(this);
        }
        switch ((ChronoField) temporalField) {
            case NANO_OF_SECOND:
                value = this.nanos;
                break;
            case MICRO_OF_SECOND:
                value = this.nanos / 1000;
                break;
            case MILLI_OF_SECOND:
                value = this.nanos / 1000000;
                break;
            case INSTANT_SECONDS:
                return this.seconds;
            default:
                throw new UnsupportedTemporalTypeException("Unsupported field: " + temporalField);
        }
        return (long) value;
    }

    public int getNano() {
        return this.nanos;
    }

    @Override
    public int hashCode() {
        long epochSecond = this.seconds;
        // Folds the 64-bit seconds into an int by XOR of its two halves and mixes in the nanos,
        // matching equals, which compares both fields.
        return (this.nanos * 51) + ((int) (epochSecond ^ (epochSecond >>> 32)));
    }

    public boolean isAfter(Instant instant) {
        return compareTo(instant) > 0;
    }

    /**
     * Among ChronoFields exactly INSTANT_SECONDS, NANO_OF_SECOND, MICRO_OF_SECOND and
     * MILLI_OF_SECOND are supported; other field types decide for themselves, and null yields
     * false.
     */
    @Override // j$.time.temporal.TemporalAccessor
    public boolean isSupported(TemporalField temporalField) {
        if (temporalField instanceof ChronoField) {
            if (temporalField != ChronoField.INSTANT_SECONDS && temporalField != ChronoField.NANO_OF_SECOND && temporalField != ChronoField.MICRO_OF_SECOND) {
                if (temporalField != ChronoField.MILLI_OF_SECOND) {
                    return false;
                }
            }
            return true;
        }
        return temporalField != null && temporalField.isSupportedBy(this);
    }

    /**
     * Negating Long.MIN_VALUE overflows back to itself, so that one amount is applied as
     * plus(MAX_VALUE) followed by plus(1).
     */
    @Override // j$.time.temporal.Temporal
    public Instant minus(long amountToSubtract, TemporalUnit temporalUnit) {
        return amountToSubtract == Long.MIN_VALUE ? plus(Long.MAX_VALUE, temporalUnit).plus(1L, temporalUnit) : plus(-amountToSubtract, temporalUnit);
    }

    public Instant minus(TemporalAmount temporalAmount) {
        return (Instant) temporalAmount.subtractFrom(this);
    }

    /**
     * ChronoUnits map onto the private seconds-and-nanos plus; larger units become seconds through
     * multiplyExact, which throws on overflow, while other unit types add themselves.
     */
    @Override // j$.time.temporal.Temporal
    public Instant plus(long amountToAdd, TemporalUnit temporalUnit) {
        Instant result;
        if (!(temporalUnit instanceof ChronoUnit)) {
            return (Instant) temporalUnit.addTo(this, amountToAdd);
        }
        switch ((ChronoUnit) temporalUnit) {
            case NANOS:
                result = plusNanos(amountToAdd);
                return result;
            case MICROS:
                // Splits micros into whole seconds and leftover nanos: 2,500,000 micros is 2 s
                // plus 500,000 * 1000 = 500,000,000 ns.
                return plus(amountToAdd / 1000000, (amountToAdd % 1000000) * 1000);
            case MILLIS:
                result = plusMillis(amountToAdd);
                return result;
            case SECONDS:
                result = plusSeconds(amountToAdd);
                return result;
            case MINUTES:
                result = plusSeconds(Math.multiplyExact(amountToAdd, 60));
                return result;
            case HOURS:
                result = plusSeconds(Math.multiplyExact(amountToAdd, 3600));
                return result;
            case HALF_DAYS:
                result = plusSeconds(Math.multiplyExact(amountToAdd, 43200));
                return result;
            case DAYS:
                result = plusSeconds(Math.multiplyExact(amountToAdd, 86400));
                return result;
            default:
                throw new UnsupportedTemporalTypeException("Unsupported unit: " + temporalUnit);
        }
    }

    public Instant plus(TemporalAmount temporalAmount) {
        return (Instant) temporalAmount.addTo(this);
    }

    public Instant plusMillis(long millisToAdd) {
        // 1,500 ms becomes 1 s plus 500,000,000 ns; -1,500 ms gives -1 s and -500,000,000 ns,
        // which the private plus carries into the seconds.
        return plus(millisToAdd / 1000, (millisToAdd % 1000) * 1000000);
    }

    public Instant plusNanos(long nanosToAdd) {
        return plus(0L, nanosToAdd);
    }

    public Instant plusSeconds(long secondsToAdd) {
        return plus(secondsToAdd, 0L);
    }

    @Override // j$.time.temporal.TemporalAccessor
    public Object query(TemporalQuery temporalQuery) {
        // Precision is nanoseconds; an instant has no chronology, zone, offset, date or time, so
        // those queries return null, and any other query runs against this object.
        if (temporalQuery == TemporalQueries.precision()) {
            return ChronoUnit.NANOS;
        }
        if (temporalQuery == TemporalQueries.chronology() || temporalQuery == TemporalQueries.zoneId() || temporalQuery == TemporalQueries.zone() || temporalQuery == TemporalQueries.offset() || temporalQuery == TemporalQueries.localDate() || temporalQuery == TemporalQueries.localTime()) {
            return null;
        }
        return temporalQuery.queryFrom(this);
    }

    @Override // j$.time.temporal.TemporalAccessor
    public ValueRange range(TemporalField temporalField) {
        return Temporal.super.range(temporalField);
    }

    public long toEpochMilli() {
        int nanoOfSecond;
        long epochSecond = this.seconds;
        // For negative seconds with a positive nano part, seconds + 1 is multiplied first so the
        // product stays in range near the lowest millisecond a long holds. Example: -2 s and
        // 500,000,000 ns gives -1 * 1000 + (500 - 1000) = -1500.
        if (epochSecond < 0 && (nanoOfSecond = this.nanos) > 0) {
            return Math.addExact(Math.multiplyExact(epochSecond + 1, 1000), (nanoOfSecond / 1000000) - 1000);
        }
        return Math.addExact(Math.multiplyExact(epochSecond, 1000), this.nanos / 1000000);
    }

    @Override
    public String toString() {
        return DateTimeFormatter.ISO_INSTANT.format(this);
    }

    @Override // j$.time.temporal.Temporal
    public long until(Temporal temporal, TemporalUnit temporalUnit) {
        // The end point is converted with from first, so any accessor exposing instant fields
        // works. Micros divide the nanos gap, millis subtract epoch millis, and larger units
        // divide the whole-second gap, each truncating toward zero: 7,199 s counts as 1 hour.
        Instant instant = from(temporal);
        if (!(temporalUnit instanceof ChronoUnit)) {
            return temporalUnit.between(this, instant);
        }
        switch ((ChronoUnit) temporalUnit) {
            case NANOS:
                return nanosUntil(instant);
            case MICROS:
                return nanosUntil(instant) / 1000;
            case MILLIS:
                return Math.subtractExact(instant.toEpochMilli(), toEpochMilli());
            case SECONDS:
                return secondsUntil(instant);
            case MINUTES:
                return secondsUntil(instant) / 60;
            case HOURS:
                return secondsUntil(instant) / 3600;
            case HALF_DAYS:
                return secondsUntil(instant) / 43200;
            case DAYS:
                return secondsUntil(instant) / 86400;
            default:
                throw new UnsupportedTemporalTypeException("Unsupported unit: " + temporalUnit);
        }
    }

    @Override // j$.time.temporal.Temporal
    public Instant with(TemporalAdjuster temporalAdjuster) {
        return (Instant) temporalAdjuster.adjustInto(this);
    }

    @Override // j$.time.temporal.Temporal
    public Instant with(TemporalField temporalField, long newValue) {
        if (!(temporalField instanceof ChronoField)) {
            return (Instant) temporalField.adjustInto(this, newValue);
        }
        ChronoField chronoField = (ChronoField) temporalField;
        // The value is checked against the field's range before any int cast, so the casts below
        // cannot wrap, and each branch returns this when nothing changes. Setting micros or millis
        // replaces the whole nano part: millis 5 on 5,000,123 ns gives 5,000,000 ns.
        chronoField.checkValidValue(newValue);
        switch (chronoField) {
            case NANO_OF_SECOND:
                return newValue != this.nanos ? create(this.seconds, (int) newValue) : this;
            case MICRO_OF_SECOND: {
                int nanoOfSecond = ((int) newValue) * 1000;
                return nanoOfSecond != this.nanos ? create(this.seconds, nanoOfSecond) : this;
            }
            case MILLI_OF_SECOND: {
                int nanoOfSecond = ((int) newValue) * 1000000;
                return nanoOfSecond != this.nanos ? create(this.seconds, nanoOfSecond) : this;
            }
            case INSTANT_SECONDS:
                return newValue != this.seconds ? create(newValue, this.nanos) : this;
            default:
                throw new UnsupportedTemporalTypeException("Unsupported field: " + temporalField);
        }
    }

    /**
     * Layout is seconds as a long then nanos as an int; readExternal must read in this same order.
     */
    void writeExternal(DataOutput dataOutput) throws IOException {
        dataOutput.writeLong(this.seconds);
        dataOutput.writeInt(this.nanos);
    }

    /**
     * Carries any nanoAdjustment, even negative or over a second, into the seconds: (5, -1)
     * becomes 4 s plus 999,999,999 ns, and (5, 2,000,000,001) becomes 7 s plus 1 ns.
     */
    public static Instant ofEpochSecond(long epochSecond, long nanoAdjustment) {
        return create(Math.addExact(epochSecond, Math.floorDiv(nanoAdjustment, 1000000000L)), (int) Math.floorMod(nanoAdjustment, 1000000000L));
    }

    /**
     * Rebuilds through the normalizing factory, so create's seconds range check runs again on
     * every read.
     */
    static Instant readExternal(DataInput dataInput) throws IOException {
        return ofEpochSecond(dataInput.readLong(), dataInput.readInt());
    }
}
