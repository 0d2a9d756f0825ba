-- Master of the logic: which senban (NOOP0) each koban (NOITM) of an MKIS may take.
CREATE TABLE ZY431 (
	MKIS  VARCHAR(10) NOT NULL,
	NOITM VARCHAR(3)  NOT NULL,
	NOOP0 CHAR(1)     NOT NULL,
	PRIMARY KEY ( MKIS, NOITM, NOOP0 )
);
