/*
 * Holds six public static arrays of lowercase names, grouped by style, with no methods. Each
 * caller reads the arrays directly. Because the fields are neither final nor copied, any class can
 * reassign an array or change its entries, and every other reader sees the change.
 */
package com.brimebex.tng.android.crop;

public class FontLists {
	
/**
 * This is the largest list, with 53 entries. It is mostly alphabetical, but "beyondwonderland"
 * comes before "acrosstheroad".
 */
public static  String [] mydata1 = {  "beyondwonderland", "acrosstheroad",  "adine", "aladdin",  "alphabetcity", "anpad", "backslash",   "badmanners",
"barcode", "barink",   "bringthanoize",  "brotherhood", "castlequeen", "celtas", "celticmd", "claw",   "dobkin", "elfont", "estrya", "eutemia",   "evanescent", 
"flaemische", "gasmask", "ginga",  "heidorn", "infected", "limeblossom", "mademoiselle", "moonstar", "mostwasted", "mutlu",   "precious", "readyblack",  "sailor",
"saintandrews", "showboat", "silverbellybutton", "simplydelicious", "soulofholitter", "stampede", "streetsoul",   "streetwriter", "swordthrasher", "tattoo",   "thuphap",
"tribal", "unchanged", "vtksrock", "wildbasic", "wolfinthecity", "xanax", "zombified", "zook"};

/**
 * There are 25 entries, and the order is not strictly alphabetical: "ambiance" precedes "amandes".
 */
public static  String [] scriptdata1 = {"aligot",  "ambiance", "amandes",   "art", "bombing",  "champignon",  "color", "comes",  "drip", "easy", "eternal",   "graf",  "impreg",  "one", "qaskin",  "recorda",
 "respective",  "sexy",  "some",   "southern", "streamster", "sweet", "twenty",   "walt", "zent"};

/**
 * There are 25 entries. "blade" also appears in gothicdata1, so a name alone does not tell which
 * list it came from.
 */
public static  String [] foreigndata1 =   { "alhambra", "alphakufi", "awesome",   "blade", "burrito", "fiesta",    "flat", "geek", "greekhouse",  "hong", "jawa",   "jerusalem",   "korean", "kremlin",  "manga", "mgs4",
	"ming",   "mohammed",   "motherland",   "pomp", "samarkan",  "shanghai", "sholom",    "thai", "timbuctu"};

/**
 * There are 25 entries. "oldlondon" comes before "olde", so a search that assumes sorted order
 * would miss entries.
 */
public static  String [] gothicdata1 = { "alice", "anglo",  "barbarian", "beckett", "bitter",    "blade", "burton",  "charm", "evildead", "fairydust", "faith",   "fleshwound",  "gang",    "germanica",  "godofwar",
	"gothik",   "magic",   "malefic",   "oldlondon",  "olde", "pamela",  "plain", "pop",  "seven", "stone"};


/**
 * There are 25 entries. Index i here names the same item as images[i] in ListAdapterTechno. For
 * example, index 16 is "mine2" in both.
 */
public static  String [] technodata1 = {  "android",  "ark", "bio",    "chip", "circuit",  "counter",   "cubics", "cyber", "feedback", "freeky",
"guardians", "hard", "heroic",    "jedi", "mad",  "mine",   "mine2",   "neon",   "planet", "qbicle", "resist",  "space",
"star", "transformers",   "vermin"};

/**
 * There are 25 entries, starting with a digit-led name ("28days"). "infected" also appears in
 * mydata1.
 */
public static  String [] fancydata1 = { "28days",  "ahs", "armyrust",  "ascent", "blazed",  "bleedingcowboys", "brannboll", "cash", "colleged", "curse", "doub",  "dutch", "fattats",  "feathergraphy",  "harryp", "infected",
"krinkes", "naughty", "nightmare", "no", "pac", "ribambelle", "riesling", "saloon", "truelies"};

}
